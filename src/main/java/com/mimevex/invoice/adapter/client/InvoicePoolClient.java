package com.mimevex.invoice.adapter.client;

import com.mimevex.invoice.adapter.config.InvoicePoolAdapterFeignConfig;
import com.mimevex.invoice.adapter.config.InvoicePoolAdapterFeignExceptionConfig;
import com.calnelor.invoice.core.model.BaseResponse;
import com.calnelor.invoice.core.request.AdvanceRequest;
import com.calnelor.invoice.core.request.AdvanceStatisticsRequest;
import com.calnelor.invoice.core.request.ExportRequest;
import com.calnelor.invoice.core.vo.AdvanceStatisticsVO;
import com.calnelor.invoice.core.vo.PurchaserListVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls the invoice pool through the gateway. Every call needs the tenant id in the path, the
 * appId and paper drew date range as query parameters, and an app token in the x-app-token header.
 * Errors go through the shared error decoder, so error answers surface as InvoicePoolBizException.
 */
@FeignClient(url = "${tower.gateway.url}", name = "INVOICE-POOL-ADAPTER", configuration = {
        InvoicePoolAdapterFeignConfig.class, InvoicePoolAdapterFeignExceptionConfig.class
})
public interface InvoicePoolClient {

    /**
     * 高级查询接口
     */
    @PostMapping("/api/{tenant-id}/invoice/v2/pool/input/invoices/advance-query")
    BaseResponse<PurchaserListVO> advancedQueryInvoiceListV2(@PathVariable("tenant-id") Long tenantId,
                                                             @RequestParam("appId") String appId,
                                                             @RequestParam("startPaperDrewDate") String startDate,
                                                             @RequestParam("endPaperDrewDate") String endDate,
                                                             @RequestParam(value = "businessFlag", required = false, defaultValue = "false") Boolean businessFlag,
                                                             @RequestParam("pageNo") Long pageNo,
                                                             @RequestParam("pageSize") Long pageSize,
                                                             @RequestHeader(name = "x-app-token") String appToken,
                                                             @RequestBody AdvanceRequest request);

    /**
     * 查询发票池总概览
     * */
    @PostMapping("/api/{tenant-id}/invoice/v2/pool/input/invoices/statistics")
    BaseResponse<List<List<AdvanceStatisticsVO>>> invoicePoolStatistic(@PathVariable("tenant-id") Long tenantId,
                                                                       @RequestParam("appId") String appId,
                                                                       @RequestParam("startPaperDrewDate") String startDate,
                                                                       @RequestParam("endPaperDrewDate") String endDate,
                                                                       @RequestHeader(name = "x-app-token") String appToken,
                                                                       @RequestBody AdvanceStatisticsRequest request);

    /**
     * 导出发票池信息
     * */
    @PostMapping("/api/{tenant-id}/invoice/v1/pool/input/invoices/export")
    BaseResponse invoicePoolExport(@PathVariable("tenant-id") Long tenantId,
                                                                            @RequestParam("appId") String appId,
                                                                            @RequestParam("startPaperDrewDate") String startDate,
                                                                            @RequestParam("endPaperDrewDate") String endDate,
                                                                            @RequestHeader(name = "x-app-token") String appToken,
                                                                            @RequestBody ExportRequest request);




}
