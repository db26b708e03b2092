package com.mimevex.stub.gateway;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.text.csv.CsvUtil;
import cn.hutool.core.text.csv.CsvWriter;

import com.calnelor.invoice.core.constant.OperationType;
import com.calnelor.invoice.core.constant.ResponseCodeEnum;
import com.calnelor.invoice.core.constant.StatisticsType;
import com.calnelor.invoice.core.model.BaseResponse;
import com.calnelor.invoice.core.request.AdvanceRequest;
import com.calnelor.invoice.core.request.AdvanceStatisticsRequest;
import com.calnelor.invoice.core.request.ExportRequest;
import com.calnelor.invoice.core.request.QueryCondition;
import com.calnelor.invoice.core.vo.AdvanceStatisticsVO;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in of the gateway, not the real one. The login hands the configured client a new random
 * token; the pool routes answer from the invoices in the file that gateway.data names, filtered by
 * the tenant in the path, the paper drew dates and the request's conditions.
 */
@RestController
public class GatewayStandInController {

    private static final Logger log = LoggerFactory.getLogger(GatewayStandInController.class);

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    @Value("${gateway.client-id}")
    private String clientId;

    @Value("${gateway.secret}")
    private String secret;

    @Value("${gateway.export-dir}")
    private String exportDir;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private final List<Map<String, Object>> invoices;

    public GatewayStandInController(@Value("${gateway.data}") Resource data, ObjectMapper mapper) throws IOException {
        invoices = mapper.readValue(data.getInputStream(), new TypeReference<List<Map<String, Object>>>() { });
    }

    @PostMapping("/api/client/login")
    public Map<String, String> login(@RequestBody Map<String, String> auth) {
        if (!clientId.equals(auth.get("clientId")) || !secret.equals(auth.get("secret"))) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "wrong client id or secret");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        log.info("client {} logged in", clientId);
        return Collections.singletonMap("data", token);
    }

    @PostMapping("/api/{purchaserTenantId}/invoice/v2/pool/input/invoices/advance-query")
    public BaseResponse<Object> advanceQuery(@PathVariable Long purchaserTenantId,
                                             @RequestParam(required = false) String startPaperDrewDate,
                                             @RequestParam(required = false) String endPaperDrewDate,
                                             @RequestParam(defaultValue = "false") boolean businessFlag,
                                             @RequestParam long pageNo, @RequestParam long pageSize,
                                             @RequestHeader(name = "x-app-token", required = false) String appToken,
                                             @RequestBody AdvanceRequest request) {
        List<Map<String, Object>> found = select(purchaserTenantId, startPaperDrewDate, endPaperDrewDate, appToken, request);
        List<Map<String, Object>> page = found.stream().skip((pageNo - 1) * pageSize).limit(pageSize).map(invoice -> {
            Map<String, Object> copy = new LinkedHashMap<>(invoice);
            if (!businessFlag) {
                copy.remove("businessExtend");
            }
            return copy;
        }).collect(Collectors.toList());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", found.size());
        result.put("list", page);
        return success(result);
    }

    @PostMapping("/api/{purchaserTenantId}/invoice/v2/pool/input/invoices/statistics")
    public BaseResponse<Object> statistics(@PathVariable Long purchaserTenantId,
                                           @RequestParam(required = false) String startPaperDrewDate,
                                           @RequestParam(required = false) String endPaperDrewDate,
                                           @RequestHeader(name = "x-app-token", required = false) String appToken,
                                           @RequestBody AdvanceStatisticsRequest request) {
        List<Map<String, Object>> found = select(purchaserTenantId, startPaperDrewDate, endPaperDrewDate, appToken, request);
        Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        if (request.getGroupBy() == null) {
            groups.put(null, found);
        } else {
            found.forEach(invoice -> groups.computeIfAbsent(BeanUtil.getProperty(invoice, request.getGroupBy()),
                    key -> new ArrayList<>()).add(invoice));
        }
        List<List<AdvanceStatisticsVO>> result = groups.entrySet().stream().map(group ->
                request.getStatistics().entrySet().stream().map(statistic -> {
                    List<Object> values = group.getValue().stream()
                            .map(invoice -> BeanUtil.getProperty(invoice, statistic.getKey()))
                            .filter(Objects::nonNull).collect(Collectors.toList());
                    AdvanceStatisticsVO vo = new AdvanceStatisticsVO();
                    vo.setField(statistic.getKey());
                    vo.setType(statistic.getValue());
                    vo.setGroupValue(group.getKey() == null ? null : String.valueOf(group.getKey()));
                    vo.setValue(statistic.getValue() == StatisticsType.COUNT ? BigDecimal.valueOf(values.size())
                            : values.stream().map(value -> new BigDecimal(String.valueOf(value)))
                            .reduce(BigDecimal.ZERO, BigDecimal::add));
                    return vo;
                }).collect(Collectors.toList())).collect(Collectors.toList());
        return success(result);
    }

    @PostMapping("/api/{purchaserTenantId}/invoice/v1/pool/input/invoices/export")
    public BaseResponse<Object> export(@PathVariable Long purchaserTenantId,
                                       @RequestParam(required = false) String startPaperDrewDate,
                                       @RequestParam(required = false) String endPaperDrewDate,
                                       @RequestHeader(name = "x-app-token", required = false) String appToken,
                                       @RequestBody ExportRequest request) {
        List<Map<String, Object>> found = select(purchaserTenantId, startPaperDrewDate, endPaperDrewDate, appToken, request);
        Map<String, String> columns = request.getExportFields();
        if (columns == null || columns.isEmpty()) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "no export columns");
        }
        File file = FileUtil.file(exportDir, "export-" + UUID.randomUUID() + ".csv");
        FileUtil.mkParentDirs(file);
        try (CsvWriter writer = CsvUtil.getWriter(file, StandardCharsets.UTF_8)) {
            writer.write(columns.values().toArray(new String[0]));
            found.forEach(invoice -> writer.write(columns.keySet().stream()
                    .map(path -> Objects.toString(BeanUtil.getProperty(invoice, path), "")).toArray(String[]::new)));
        }
        return success(file.getAbsolutePath());
    }

    @ExceptionHandler(ResponseStatusException.class)
    public ResponseEntity<String> refuse(ResponseStatusException exception) {
        return ResponseEntity.status(exception.getStatus()).body(exception.getReason());
    }

    private List<Map<String, Object>> select(Long tenantId, String start, String end, String appToken, AdvanceRequest request) {
        if (appToken == null || !tokens.contains(appToken)) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "missing or unknown x-app-token");
        }
        List<QueryCondition> conditions = request.getConditions() == null ? Collections.emptyList() : request.getConditions();
        for (QueryCondition condition : conditions) {
            if (condition.getField() == null || condition.getOperation() == null) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "condition without field or operation: " + condition);
            }
        }
        return invoices.stream()
                .filter(invoice -> test(OperationType.EQUAL, invoice.get("purchaserTenantId"), tenantId))
                .filter(invoice -> start == null || test(OperationType.GREATER_THAN_EQUAL, invoice.get("paperDrewDate"), start))
                .filter(invoice -> end == null || test(OperationType.LESS_THAN_EQUAL, invoice.get("paperDrewDate"), end))
                .filter(invoice -> conditions.stream().allMatch(condition -> condition.isNegated()
                        != condition.getValues().stream().anyMatch(wanted ->
                        test(condition.getOperation(), BeanUtil.getProperty(invoice, condition.getField()), wanted))))
                .collect(Collectors.toList());
    }

    /**
     * Numbers compare as numbers, anything else as text; LIKE takes % as any text. A missing value
     * matches nothing.
     */
    private static boolean test(OperationType operation, Object value, Object wanted) {
        if (value == null || wanted == null) {
            return false;
        }
        String actual = String.valueOf(value);
        String expected = String.valueOf(wanted);
        if (operation == OperationType.LIKE) {
            return actual.matches(Arrays.stream(expected.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*")));
        }
        int order = NUMBER.matcher(actual).matches() && NUMBER.matcher(expected).matches()
                ? new BigDecimal(actual).compareTo(new BigDecimal(expected)) : actual.compareTo(expected);
        switch (operation) {
            case EQUAL:
                return order == 0;
            case GREATER_THAN:
                return order > 0;
            case GREATER_THAN_EQUAL:
                return order >= 0;
            case LESS_THAN:
                return order < 0;
            default:
                return order <= 0;
        }
    }

    private static BaseResponse<Object> success(Object result) {
        BaseResponse<Object> response = new BaseResponse<>();
        response.setCode(ResponseCodeEnum.SUCCESS.getCode());
        response.setMessage("success");
        response.setResult(result);
        return response;
    }
}
