/*
 * Runs the whole adapter in a Spring Boot context on a random port against the shared test
 * gateway, checking each purchaser operation end to end: paging over HTTP and through the service,
 * every condition form, unmapped fields and operators, amount aggregation, grouped counting,
 * custom export and token reuse. The gateway URL is registered before the context starts, and the
 * gateway starts once and caches its address. The properties add one field rule on invoiceType,
 * whose effect the first test reads. The static helpers condition, pageRequest and exportRequest
 * are also imported by the other test classes.
 */
package com.mimevex.invoice.adapter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;

import com.mimevex.invoice.adapter.components.InvoicePoolTokenUtil;
import com.mimevex.invoice.adapter.model.InvoicePoolAdapterExportRequest;
import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationRequest;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationResponse;
import com.calnelor.phoenix.pim.client.model.MsPimCountGroupByParamRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceCondition;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceDownloadCustomExportRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceRow;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The adapter as it runs, against the gateway stand-in and its sample invoices (tenant 1001 holds
 * invoices 10000001 to 10000007), with one configured field rule.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "regulation.fields.1[0]=invoiceType", "regulation.regulation[0]=eq->s,set->专用发票"})
class InvoicePoolAdapterTest {

    @DynamicPropertySource
    static void gateway(DynamicPropertyRegistry registry) {
        // A supplier rather than a value, so the gateway starts only when Spring resolves the
        // property, and every test class that registers it this way shares the one gateway of the
        // run.
        registry.add("tower.gateway.url", GatewayStandIn::url);
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    PurchaserInvoiceAdapterService service;

    @Autowired
    InvoicePoolTokenUtil tokenUtil;

    // The varargs become the condition's value list, so in takes several values and eq takes one.
    static MsPimInvoiceCondition condition(String field, String operator, String... values) {
        MsPimInvoiceCondition condition = new MsPimInvoiceCondition();
        condition.setField(field);
        condition.setOperator(operator);
        condition.setValues(Arrays.asList(values));
        return condition;
    }

    // Page 1 with size 2, so a page holds at most two rows while total still counts every match;
    // userGroupId may be null for the validation tests.
    static MsPimInvoiceGetPageRequest pageRequest(Long userGroupId, MsPimInvoiceCondition... conditions) {
        MsPimInvoiceGetPageRequest request = new MsPimInvoiceGetPageRequest();
        request.setUserGroupId(userGroupId);
        request.setPageNo(1L);
        request.setPageSize(2L);
        request.setConditions(Arrays.asList(conditions));
        return request;
    }

    @Test
    void advancedQueryOverHttpAnswersConvertedRowsAndTotal() {
        // Goes through the HTTP endpoint and JSON binding, while the other tests call the service
        // bean directly.
        MsPimInvoiceGetPageResponse response = rest.postForObject("/adpter/query/advance", pageRequest(1001L),
                MsPimInvoiceGetPageResponse.class);

        assertThat(response.getCode()).isEqualTo(1);
        // Total counts all seven tenant invoices while the page carries only the first two.
        assertThat(response.getTotal()).isEqualTo(7L);
        assertThat(response.getRows()).extracting(MsPimInvoiceRow::getInvoiceNo).containsExactly("10000001", "10000002");
        MsPimInvoiceRow row = response.getRows().get(0);
        // nested pool paths, renamed fields and the checkWay dictionary
        assertThat(row.getId()).isEqualTo(5001L);
        assertThat(row.getStatus()).isEqualTo("1");
        assertThat(row.getPurchaserGroupId()).isEqualTo("1001");
        // Amounts arrive as text and keep their two decimals, since every row value passes through
        // String.
        assertThat(row.getAmountWithTax()).isEqualTo("113.00");
        assertThat(row.getAuthStyle()).isEqualTo("10");
        assertThat(row.getAuthRequestUserName()).isEqualTo("张三");
        // epoch milliseconds written in China Standard Time
        assertThat(row.getCreateTime()).isEqualTo("2024-03-01 10:00:00.000");
        assertThat(row.getCheckTime()).isEqualTo("2024-03-02 11:30:00.000");
        // the built-in rule blanks both "no time" values; the configured rule rewrites invoiceType
        assertThat(row.getVeriRequestTime()).isEmpty();
        assertThat(row.getAuthSyncTime()).isEmpty();
        assertThat(row.getReportTime()).isEmpty();
        assertThat(row.getInvoiceType()).isEqualTo("专用发票");
        // The second row's invoiceType is not matched by the configured rule and comes back
        // unchanged.
        assertThat(response.getRows().get(1).getInvoiceType()).isEqualTo("c");
    }

    @Test
    void everyConditionFormReachesThePool() {
        // each condition rules out one other invoice of tenant 1001; only 10000001 passes them all
        MsPimInvoiceGetPageResponse response = service.pimInvoiceGetPage(pageRequest(1001L,
                condition("status", "eq", "1"),
                condition("createTime", "gteq", "2024-03-01 10:00:00"),
                condition("authStyle", "eq", "10"),
                condition("sellerName", "rightlike", "北京"),
                condition("invoiceNo", "noteq", "10000006"),
                condition("invoiceCode", "in", "3100201130", "4400201130")));

        // Only one invoice passes all six conditions, so total is 1 with a one-row page.
        assertThat(response.getTotal()).isEqualTo(1L);
        assertThat(response.getRows()).extracting(MsPimInvoiceRow::getInvoiceNo).containsExactly("10000001");

        // fulllike wraps the value in % on both sides, so it matches 电子 anywhere in the seller
        // name.
        response = service.pimInvoiceGetPage(pageRequest(1001L, condition("sellerName", "fulllike", "电子")));
        assertThat(response.getRows()).extracting(MsPimInvoiceRow::getInvoiceNo).containsExactly("10000005");
    }

    @Test
    void aFieldOrOperatorWithoutMappingIsRejectedByThePool() {
        // noSuchField has no pool path, so the condition goes out without a field, and the pool's
        // refusal comes back as code 0 with its message.
        MsPimInvoiceGetPageResponse response = service.pimInvoiceGetPage(pageRequest(1001L, condition("noSuchField", "eq", "1")));
        assertThat(response.getCode()).isZero();
        assertThat(response.getMessage()).startsWith("condition without field or operation");

        // like is not a purchaser operator key, so the operation is null and the pool refuses in
        // the same way.
        response = service.pimInvoiceGetPage(pageRequest(1001L, condition("status", "like", "1")));
        assertThat(response.getCode()).isZero();
        assertThat(response.getMessage()).startsWith("condition without field or operation");
    }

    @Test
    void amountAggregationSumsAndCounts() {
        MsInvoiceAmountAggregationRequest request = new MsInvoiceAmountAggregationRequest();
        request.setUserGroupId(1001L);
        // Aggregation takes conditions only, with no paging; invoices 10000001 and 10000002 are
        // the two summed.
        request.setConditions(Collections.singletonList(condition("invoiceNo", "in", "10000001", "10000002")));

        MsInvoiceAmountAggregationResponse response = service.pimInvoiceAmountAggregate(request);

        assertThat(response.getCode()).isEqualTo(1);
        // isEqualByComparingTo ignores scale, so 300 and 300.00 both pass; 300 without tax plus 39
        // tax gives the 339 with tax.
        assertThat(response.getAmountWithoutTax()).isEqualByComparingTo("300");
        assertThat(response.getTaxAmount()).isEqualByComparingTo("39");
        assertThat(response.getAmountWithTax()).isEqualByComparingTo("339");
        assertThat(response.getEffectiveTaxAmount()).isEqualByComparingTo(new BigDecimal("39"));
        // count comes from the COUNT statistic, not from the number of amounts.
        assertThat(response.getCount()).isEqualTo(2L);
    }

    @Test
    void countIsGroupedByTheGivenField() {
        MsPimCountGroupByParamRequest request = new MsPimCountGroupByParamRequest();
        request.setUserGroupId(1001L);
        // No conditions, so all seven tenant invoices are grouped; statuses 1 and 2 give 6 and 1,
        // which sum to the total of 7.
        request.setGroupByParam("status");

        MsPimInvoiceResponse response = service.pimInvoiceGetCount(request);

        assertThat(response.getCode()).isEqualTo(1);
        assertThat(response.getGroupCounts()).containsOnly(entry("1", 6L), entry("2", 1L));
        assertThat(response.getTotal()).isEqualTo(7L);
    }

    // Filters on status 2, which only one tenant invoice has, so an export holds one data row;
    // columns may be empty.
    static InvoicePoolAdapterExportRequest exportRequest(Long userGroupId, List<Map<String, Object>> columns) {
        MsPimInvoiceDownloadCustomExportRequest request = new MsPimInvoiceDownloadCustomExportRequest();
        request.setUserGroupId(userGroupId);
        request.setConditions(Collections.singletonList(condition("status", "eq", "2")));
        InvoicePoolAdapterExportRequest exportRequest = new InvoicePoolAdapterExportRequest();
        exportRequest.setRequest(request);
        exportRequest.setCustomExportEntityMapList(columns);
        return exportRequest;
    }

    @Test
    void customExportWritesTheAskedColumns() throws Exception {
        List<Map<String, Object>> columns = Arrays.asList(ImmutableMap.of("field", "invoiceNo", "title", "发票号码"),
                ImmutableMap.of("field", "status", "title", "状态"));

        // The gateway was started with EXPORT_DIR as its export directory, so the file of a
        // successful export lands there.
        assertThat(service.pimInvoiceDownloadCustomExport(exportRequest(1001L, columns))).isTrue();

        // The directory keeps files of earlier exports, so the newest by modification time is
        // taken as this one.
        File newest = Arrays.stream(GatewayStandIn.EXPORT_DIR.toFile().listFiles())
                .max(Comparator.comparingLong(File::lastModified)).get();
        // The header follows the asked column order and titles, and the one row is invoice
        // 10000002 with status 2.
        assertThat(Files.readAllLines(newest.toPath(), StandardCharsets.UTF_8)).containsExactly("发票号码,状态", "10000002,2");
        // With no columns asked, the service answers false.
        assertThat(service.pimInvoiceDownloadCustomExport(exportRequest(1001L, Collections.emptyList()))).isFalse();
    }

    @Test
    void callsShareOneLogin() {
        // Read before any call, so the token after the calls can be compared with it.
        String token = tokenUtil.getUserCenterAppToken();

        service.pimInvoiceGetPage(pageRequest(1001L));
        service.pimInvoiceGetCount(new MsPimCountGroupByParamRequest());

        // The same token after a query and a count shows that the calls reused the first login.
        assertThat(tokenUtil.getUserCenterAppToken()).isEqualTo(token);
    }
}
