/*
 * Replaces the pool client and the token component with Mockito mocks so the pool can answer a
 * code other than SUCCESS, and checks that the service passes the pool's message on with code 0
 * and no rows.
 */
package com.mimevex.invoice.adapter;

import static com.mimevex.invoice.adapter.InvoicePoolAdapterTest.pageRequest;
import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;

import com.mimevex.invoice.adapter.client.InvoicePoolClient;
import com.mimevex.invoice.adapter.components.InvoicePoolTokenUtil;
import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.invoice.core.model.BaseResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;

/**
 * A pool that answers with a code other than SUCCESS, which the gateway stand-in never does.
 */
@SpringBootTest(properties = "tower.gateway.url=http://127.0.0.1:1")
class PoolFailureTest {

    /**
     * The mock takes the real client's place in the context, so the query makes no HTTP call.
     */
    @MockBean
    InvoicePoolClient invoicePoolClient;

    /**
     * Mocked so no login is tried; the gateway URL on port 1 would fail any real call.
     */
    @MockBean
    InvoicePoolTokenUtil tokenUtil;

    @Autowired
    PurchaserInvoiceAdapterService service;

    @Test
    void aPoolAnswerOtherThanSuccessGivesCodeZeroAndThePoolsMessage() {
        BaseResponse<Object> failure = new BaseResponse<>();
        // Code 0 differs from SUCCESS's code of 1, which is the comparison fillCode makes.
        failure.setCode(0);
        failure.setMessage("invoice pool busy");
        // Nine any() matchers accept every argument; the raw cast lets a BaseResponse<Object> be
        // returned where the client declares a typed response.
        when(invoicePoolClient.advancedQueryInvoiceListV2(any(), any(), any(), any(), any(), any(), any(), any(), any()))
                .thenReturn((BaseResponse) failure);

        MsPimInvoiceGetPageResponse response = service.pimInvoiceGetPage(pageRequest(1001L));

        assertThat(response.getCode()).isZero();
        assertThat(response.getMessage()).isEqualTo("invoice pool busy");
        // Rows stay null because the converter stops right after fillCode on failure.
        assertThat(response.getRows()).isNull();
    }
}
