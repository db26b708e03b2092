/*
 * Starts the adapter against the same shared gateway but with a secret the gateway refuses, so
 * every call that gets as far as the gateway ends at the login. One test checks how a refused
 * login reaches the caller; the other relies on that same failure to show that a missing
 * userGroupId is rejected before any gateway call.
 */
package com.mimevex.invoice.adapter;

import static com.mimevex.invoice.adapter.InvoicePoolAdapterTest.exportRequest;
import static com.mimevex.invoice.adapter.InvoicePoolAdapterTest.pageRequest;
import static org.assertj.core.api.Assertions.assertThat;

import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationRequest;
import com.calnelor.phoenix.pim.client.model.MsPimCountGroupByParamRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The adapter with a secret that the gateway refuses: any call that reaches the gateway fails at
 * its login.
 */
@SpringBootTest(properties = "xforce.tenant.security.auth.params.secret=wrong")
class LoginFailureTest {

    @DynamicPropertySource
    static void gateway(DynamicPropertyRegistry registry) {
        // Same supplier as the main test class, so this class reuses the gateway already running
        // in the run.
        registry.add("tower.gateway.url", GatewayStandIn::url);
    }

    @Autowired
    PurchaserInvoiceAdapterService service;

    @Test
    void aRefusedLoginEndsTheCallWithCodeZeroAndTheReason() {
        MsPimInvoiceGetPageResponse response = service.pimInvoiceGetPage(pageRequest(1001L));

        assertThat(response.getCode()).isZero();
        // The message carries both the adapter's own prefix and the gateway's reason for refusing.
        assertThat(response.getMessage()).contains("get app token failed").contains("wrong client id or secret");
    }

    @Test
    void withoutUserGroupIdNoCallReachesTheGateway() {
        // a call that reached the gateway would answer with the login failure instead
        assertThat(service.pimInvoiceGetPage(pageRequest(null)).getMessage()).isEqualTo("userGroupId不能为空");
        // Each check expects the validation message, which could not appear if the call had
        // reached the refused login.
        assertThat(service.pimInvoiceAmountAggregate(new MsInvoiceAmountAggregationRequest()).getMessage()).isEqualTo("userGroupId不能为空");
        // The count request has no userGroupId either, and only its code is checked.
        assertThat(service.pimInvoiceGetCount(new MsPimCountGroupByParamRequest()).getCode()).isZero();
        // Export answers with a boolean, so here a missing userGroupId shows only as false.
        assertThat(service.pimInvoiceDownloadCustomExport(exportRequest(null,
                Collections.singletonList(Collections.singletonMap("field", "invoiceNo"))))).isFalse();
    }
}
