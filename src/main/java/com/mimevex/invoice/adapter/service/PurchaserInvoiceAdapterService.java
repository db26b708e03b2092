package com.mimevex.invoice.adapter.service;

import com.mimevex.invoice.adapter.model.InvoicePoolAdapterExportRequest;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationRequest;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationResponse;
import com.calnelor.phoenix.pim.client.model.MsPimCountGroupByParamRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceResponse;

/**
 * @description: interface of invoice adapter service
 *
 */


public interface PurchaserInvoiceAdapterService {
    /**
     * @description: invoice list query
     * @param request invoice list query request
     * @return
     */
    MsPimInvoiceGetPageResponse pimInvoiceGetPage(MsPimInvoiceGetPageRequest request);

    /**
     *
     * @param request invoice amount aggregation request
     * @return
     */
    MsInvoiceAmountAggregationResponse pimInvoiceAmountAggregate(MsInvoiceAmountAggregationRequest request);

    /**
     *
     * @param request invoice count query
     * @return
     */
    MsPimInvoiceResponse pimInvoiceGetCount(MsPimCountGroupByParamRequest request);

    /**
     * invoice export request
     * @param invoicePoolAdapterExportRequest
     * @return
     */
    Boolean pimInvoiceDownloadCustomExport(InvoicePoolAdapterExportRequest invoicePoolAdapterExportRequest);
}
