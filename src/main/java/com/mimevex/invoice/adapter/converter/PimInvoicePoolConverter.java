/*
 * Translates between two request and response shapes: purchaser page, aggregation, count and
 * export requests become invoice pool requests, and pool answers become purchaser responses. Each
 * builder of a pool request body routes the purchaser conditions through buildConditions, which
 * maps field names to pool paths and operators to pool operations, and sends each value through
 * convertConditionValue. Each response converter first calls fillCode, which writes code and
 * message and decides whether the result is read at all, so a failed pool answer leaves the rest
 * of the response unset. Page rows are rebuilt field by field in buildRow, and times in both
 * directions use the CHINA zone constant.
 */
package com.mimevex.invoice.adapter.converter;

import cn.hutool.core.bean.BeanUtil;

import com.mimevex.invoice.adapter.config.SpecialHandleFieldConfig;
import com.mimevex.invoice.adapter.constants.BaseFieldMaps;
import com.mimevex.invoice.adapter.constants.DicFieldMaps;
import com.mimevex.invoice.adapter.constants.StatisticFieldMap;
import com.mimevex.invoice.adapter.model.InvoicePoolAdvanceQueryString;
import com.calnelor.invoice.core.constant.ResponseCodeEnum;
import com.calnelor.invoice.core.constant.StatisticsType;
import com.calnelor.invoice.core.model.BaseResponse;
import com.calnelor.invoice.core.request.AdvanceRequest;
import com.calnelor.invoice.core.request.AdvanceStatisticsRequest;
import com.calnelor.invoice.core.request.ExportRequest;
import com.calnelor.invoice.core.request.QueryCondition;
import com.calnelor.invoice.core.vo.AdvanceStatisticsVO;
import com.calnelor.invoice.core.vo.PurchaserListVO;
import com.calnelor.invoice.core.vo.PurchaserMainVO;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationRequest;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationResponse;
import com.calnelor.phoenix.pim.client.model.MsPimCountGroupByParamRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceCondition;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceDownloadCustomExportRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceRow;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Turns purchaser (phoenix 4.0) requests into invoice pool requests, and pool answers back into
 * the purchaser's shape. Times are China Standard Time on both sides, whatever the machine's zone.
 */
public class PimInvoicePoolConverter {

    private static final ZoneId CHINA = ZoneId.of("GMT+8");
    /**
     * Parses condition values of date fields; the text must match this pattern exactly, down to
     * the second, or parsing throws DateTimeParseException.
     */
    private static final DateTimeFormatter PURCHASER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Writes row times with milliseconds, so every formatted row time ends in a three-digit
     * fraction such as .000.
     */
    private static final DateTimeFormatter ROW_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Holds only static methods, so no instances are made.
     */
    private PimInvoicePoolConverter() {
    }

    /**
     * Tenant and paging go to the pool as query-string values, apart from the conditions body; the
     * purchaser's userGroupId becomes the pool's tenant id, and page number and size pass through
     * unchanged.
     */
    public static InvoicePoolAdvanceQueryString buildQueryString(MsPimInvoiceGetPageRequest request) {
        InvoicePoolAdvanceQueryString queryString = new InvoicePoolAdvanceQueryString();
        queryString.setTenantId(request.getUserGroupId());
        queryString.setPageNo(request.getPageNo());
        queryString.setPageSize(request.getPageSize());
        return queryString;
    }

    public static AdvanceRequest buildAdvanceRequestBody(MsPimInvoiceGetPageRequest request) {
        AdvanceRequest advanceRequest = new AdvanceRequest();
        advanceRequest.setConditions(buildConditions(request.getConditions()));
        return advanceRequest;
    }

    public static MsPimInvoiceGetPageResponse convertInvoicePoolQueryResponseToPurchaserResponse(
            BaseResponse<PurchaserListVO> baseResponse, SpecialHandleFieldConfig specialHandleFieldConfig) {
        MsPimInvoiceGetPageResponse response = new MsPimInvoiceGetPageResponse();
        // fillCode has already written code 0 and the pool's message; total and rows stay null.
        if (!fillCode(baseResponse, response)) {
            return response;
        }
        response.setTotal(baseResponse.getResult().getTotal());
        // Rows keep the pool's order, and each is built on its own with the same field rules.
        response.setRows(baseResponse.getResult().getList().stream()
                .map(invoice -> buildRow(invoice, specialHandleFieldConfig)).collect(Collectors.toList()));
        return response;
    }

    public static AdvanceStatisticsRequest buildStatisticsRequest(MsInvoiceAmountAggregationRequest request) {
        AdvanceStatisticsRequest statisticsRequest = new AdvanceStatisticsRequest();
        statisticsRequest.setConditions(buildConditions(request.getConditions()));
        // Asks for every statistic in the shared map, SUM and COUNT alike; the answer is read by
        // convertInvoiceStatisticToPimResponse.
        statisticsRequest.setStatistics(StatisticFieldMap.STATISTICS_MAP);
        return statisticsRequest;
    }

    /**
     * Only the first group counts: each SUM goes into the amount of the same name, the COUNT into
     * count.
     */
    public static MsInvoiceAmountAggregationResponse convertInvoiceStatisticToPimResponse(
            BaseResponse<List<List<AdvanceStatisticsVO>>> baseResponse) {
        MsInvoiceAmountAggregationResponse response = new MsInvoiceAmountAggregationResponse();
        // An empty result list leaves code 1 with no amounts and no count set.
        if (!fillCode(baseResponse, response) || baseResponse.getResult().isEmpty()) {
            return response;
        }
        for (AdvanceStatisticsVO statistic : baseResponse.getResult().get(0)) {
            if (statistic.getType() == StatisticsType.COUNT) {
                // The value is a Number cut to a long, so a count reported as 2.0 becomes 2.
                response.setCount(statistic.getValue().longValue());
            } else {
                // The statistic's field name is used as the property name on the response, so it
                // has to match an amount property such as amountWithTax; BeanUtil sets it by
                // reflection.
                BeanUtil.setProperty(response, statistic.getField(), statistic.getValue());
            }
        }
        return response;
    }

    public static AdvanceStatisticsRequest buildGetCountRequest(MsPimCountGroupByParamRequest request) {
        AdvanceStatisticsRequest statisticsRequest = new AdvanceStatisticsRequest();
        statisticsRequest.setConditions(buildConditions(request.getConditions()));
        // Keeps only the COUNT entries, collected into a new map, so the count request computes
        // nothing but counts and the shared map is left as it is.
        statisticsRequest.setStatistics(StatisticFieldMap.STATISTICS_MAP.entrySet().stream()
                .filter(entry -> entry.getValue() == StatisticsType.COUNT)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
        // No group-by parameter gives no groupBy, so the pool answers with one group.
        statisticsRequest.setGroupBy(request.getGroupByParam() == null ? null
                : BaseFieldMaps.PURCHASER_FIELD_MAP.getKey(request.getGroupByParam()));
        return statisticsRequest;
    }

    /**
     * Each group's count goes under its group value; total is their sum.
     */
    public static MsPimInvoiceResponse convertGetCountResponseToPimResponse(
            BaseResponse<List<List<AdvanceStatisticsVO>>> baseResponse) {
        MsPimInvoiceResponse response = new MsPimInvoiceResponse();
        if (!fillCode(baseResponse, response)) {
            return response;
        }
        // LinkedHashMap keeps the groups in the pool's order; a repeated group value replaces the
        // earlier count.
        Map<String, Long> groupCounts = new LinkedHashMap<>();
        baseResponse.getResult().forEach(group -> group.stream()
                .filter(statistic -> statistic.getType() == StatisticsType.COUNT)
                .forEach(statistic -> groupCounts.put(statistic.getGroupValue(), statistic.getValue().longValue())));
        response.setGroupCounts(groupCounts);
        // The total is summed from the map rather than read from the pool, so groups "1" with 6
        // and "2" with 1 give 7, and an overwritten duplicate is not counted twice.
        response.setTotal(groupCounts.values().stream().mapToLong(Long::longValue).sum());
        return response;
    }

    /**
     * Each column map holds field (an MsPimInvoiceRow property) and title; the pool gets them as
     * pool path to title, in the order given.
     */
    public static ExportRequest buildGetExportRequest(MsPimInvoiceDownloadCustomExportRequest request,
                                                      List<Map<String, Object>> customExportEntityMapList, Long appId) {
        ExportRequest exportRequest = new ExportRequest();
        exportRequest.setConditions(buildConditions(request.getConditions()));
        exportRequest.setAppId(appId);
        // LinkedHashMap keeps the caller's column order as the export column order; a field given
        // twice keeps its first position and its last title.
        Map<String, String> exportFields = new LinkedHashMap<>();
        customExportEntityMapList.forEach(column -> exportFields.put(
                BaseFieldMaps.PURCHASER_FIELD_MAP.getKey(String.valueOf(column.get("field"))),
                String.valueOf(column.get("title"))));
        exportRequest.setExportFields(exportFields);
        // Item-level export columns come from the shared map and do not follow the caller's
        // columns.
        exportRequest.setItemExportFields(StatisticFieldMap.ITEM_EXPORT_FIELD_MAP);
        return exportRequest;
    }

    /**
     * A field or operator that the maps lack gives null there, and the pool rejects the request.
     */
    private static List<QueryCondition> buildConditions(List<MsPimInvoiceCondition> conditions) {
        // Null conditions mean no filter: the pool gets an empty list, not null.
        if (conditions == null) {
            return Collections.emptyList();
        }
        return conditions.stream().map(condition -> {
            QueryCondition queryCondition = new QueryCondition();
            queryCondition.setField(BaseFieldMaps.PURCHASER_FIELD_MAP.getKey(condition.getField()));
            queryCondition.setOperation(BaseFieldMaps.OPERATOR_MAP.get(condition.getOperator()));
            // Only the purchaser operator noteq sets negated; every other operator, eq included,
            // leaves it false.
            queryCondition.setNegated("noteq".equals(condition.getOperator()));
            // Each value is converted with both the purchaser field and the operator, so the same
            // string can become epoch milliseconds, a dictionary code or a LIKE pattern.
            queryCondition.setValues(condition.getValues().stream()
                    .map(value -> convertConditionValue(condition.getField(), condition.getOperator(), value))
                    .collect(Collectors.toList()));
            return queryCondition;
        }).collect(Collectors.toList());
    }

    private static Object convertConditionValue(String field, String operator, String value) {
        // Date fields are checked first and return at once, so they skip both the dictionary and
        // the LIKE wrapping; the text is read as GMT+8 wall time and sent as epoch milliseconds.
        if (BaseFieldMaps.DATE_LIST.contains(field)) {
            return LocalDateTime.parse(value, PURCHASER_TIME).atZone(CHINA).toInstant().toEpochMilli();
        }
        Map<String, String> dictionary = DicFieldMaps.APP_DIC_FIELD_MAP.get(field);
        // A field without a dictionary, or a value its dictionary lacks, passes through unchanged.
        String converted = dictionary == null ? value : dictionary.getOrDefault(value, value);
        // Wrapping comes after translation: rightlike with 北京 gives 北京%, leftlike gives %北京,
        // fulllike gives %北京%; any other operator returns the translated value as is.
        switch (operator) {
            case "leftlike":
                return "%" + converted;
            case "rightlike":
                return converted + "%";
            case "fulllike":
                return "%" + converted + "%";
            default:
                return converted;
        }
    }

    /**
     * Each MsPimInvoiceRow property takes the value at its pool path, translated, formatted and
     * passed through the configured field rules, as a String.
     */
    private static MsPimInvoiceRow buildRow(PurchaserMainVO invoice, SpecialHandleFieldConfig specialHandleFieldConfig) {
        Map<String, Object> rowMap = new HashMap<>();
        // Walks the row type's declared fields, so every row property gets an entry, null when it
        // has no pool path or no value.
        for (Field field : BaseFieldMaps.PURCHASER_INVOICE_FIELDS) {
            String name = field.getName();
            String path = BaseFieldMaps.PURCHASER_FIELD_MAP.getKey(name);
            Object value = path == null ? null : BeanUtil.getProperty(invoice, path);
            // The dictionary is looked up by pool path here, while the request side looks it up by
            // purchaser field name.
            Map<String, String> dictionary = DicFieldMaps.MIDDLE_DIC_FIELD_MAP.get(path);
            if (value != null && dictionary != null) {
                // A value the dictionary lacks stays as its string form.
                value = dictionary.getOrDefault(String.valueOf(value), String.valueOf(value));
            }
            // Date fields are recognised by purchaser name; the value must be a number or
            // whole-number text of epoch milliseconds, or Long.parseLong throws and the whole page
            // conversion fails.
            if (value != null && BaseFieldMaps.DATE_LIST.contains(name)) {
                // The instant is shown eight hours ahead of UTC, so a value of 0 ms gives
                // 08:00:00.000 on the epoch day.
                value = ROW_TIME.format(Instant.ofEpochMilli(Long.parseLong(String.valueOf(value))).atZone(CHINA));
            }
            // Every value reaches the configured rules as a String or null, after translation and
            // formatting, so the rules match on the text the purchaser will see.
            rowMap.put(name, specialHandleFieldConfig.doMatch(name, value == null ? null : String.valueOf(value)));
        }
        MsPimInvoiceRow row = new MsPimInvoiceRow();
        // The map's strings are converted to each property's type during the fill, which is how id
        // comes back as a Long.
        BeanUtil.fillBeanWithMap(rowMap, row, false);
        return row;
    }

    /**
     * A pool answer other than SUCCESS gives code 0 and the pool's message; else code 1.
     */
    private static boolean fillCode(BaseResponse<?> baseResponse, Object response) {
        // Codes are compared with equals on Integer objects, so a null pool code counts as
        // failure.
        boolean success = ResponseCodeEnum.SUCCESS.getCode().equals(baseResponse.getCode());
        // Set by property name through BeanUtil, so the one method serves every response type that
        // has code and message properties.
        BeanUtil.setProperty(response, "code", success ? 1 : 0);
        if (!success) {
            BeanUtil.setProperty(response, "message", baseResponse.getMessage());
        }
        return success;
    }
}
