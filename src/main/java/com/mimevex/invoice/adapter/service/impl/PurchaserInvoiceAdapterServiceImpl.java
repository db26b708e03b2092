/*
 * Adapts PIM-style invoice requests to the invoice pool client and maps the pool's replies back
 * into PIM response models. The three query methods and export each reject a request without a
 * user group id before any remote call. They then build the pool request with the static
 * PimInvoicePoolConverter and send it with the configured appId and a token fetched from tokenUtil
 * on every call. They log the time spent on conversion, on the HTTP call and on response mapping.
 * Query methods report failure inside the returned response with code 0, while export reports
 * failure by returning false.
 */
package com.mimevex.invoice.adapter.service.impl;

import cn.hutool.json.JSONUtil;

import com.mimevex.invoice.adapter.client.InvoicePoolClient;
import com.mimevex.invoice.adapter.components.InvoicePoolTokenUtil;
import com.mimevex.invoice.adapter.config.SpecialHandleFieldConfig;
import com.mimevex.invoice.adapter.converter.PimInvoicePoolConverter;
import com.mimevex.invoice.adapter.exception.InvoicePoolBizException;
import com.mimevex.invoice.adapter.model.InvoicePoolAdapterExportRequest;
import com.mimevex.invoice.adapter.model.InvoicePoolAdvanceQueryString;
import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.invoice.core.constant.ResponseCodeEnum;
import com.calnelor.invoice.core.model.BaseResponse;
import com.calnelor.invoice.core.request.AdvanceRequest;
import com.calnelor.invoice.core.request.AdvanceStatisticsRequest;
import com.calnelor.invoice.core.request.ExportRequest;
import com.calnelor.invoice.core.vo.AdvanceStatisticsVO;
import com.calnelor.invoice.core.vo.PurchaserListVO;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationRequest;
import com.calnelor.phoenix.pim.client.model.MsInvoiceAmountAggregationResponse;
import com.calnelor.phoenix.pim.client.model.MsPimCountGroupByParamRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceDownloadCustomExportRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceResponse;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @description: implementation of pim adapter invoice pool service interface
 *
 */


@Service
public class PurchaserInvoiceAdapterServiceImpl implements PurchaserInvoiceAdapterService {
    private static final Logger log = LoggerFactory.getLogger(PurchaserInvoiceAdapterServiceImpl.class);
    @Autowired
    InvoicePoolClient invoicePoolClient;

    /**
     * Bound from the Spring property appId and sent with every pool call; export also parses it
     * with Long.valueOf, so a non-numeric value makes export throw NumberFormatException before
     * the remote call.
     */
    @Value("${appId}")
    private String appId ;

    @Autowired
    InvoicePoolTokenUtil tokenUtil;

    /**
     * Used only when mapping list query results, where the converter applies its field-specific
     * handling.
     */
    @Autowired
    private SpecialHandleFieldConfig specialHandleFieldConfig;

    /**
     * Returned as the message by the three query methods when the user group id is null; export
     * only logs it.
     */
    private static final String USER_GROUP_CANNOT_BE_NULL = "userGroupId不能为空";

    /**
     * Fallback message for a caught exception whose getMessage() is null, such as a
     * NullPointerException raised without detail text.
     */
    private static final String INVOICE_POOL_EXCEPTION = "中台发票池服务异常";
    /**
     * invoice list query
     * @param request
     * @return
     */
    @Override
    public MsPimInvoiceGetPageResponse pimInvoiceGetPage(MsPimInvoiceGetPageRequest request) {
        log.info("接收到4.0查询请求：{}",JSONUtil.toJsonPrettyStr(request));
        MsPimInvoiceGetPageResponse msPimInvoiceGetPageResponse = new MsPimInvoiceGetPageResponse();
        // Checked before conversion so no remote call or token lookup happens for a request that
        // cannot be scoped to a user group.
        if(request.getUserGroupId() == null){
            msPimInvoiceGetPageResponse.setMessage(USER_GROUP_CANNOT_BE_NULL);
            // Code 0 is the failure code used by every query method here, both for this guard and
            // in the catch blocks.
            msPimInvoiceGetPageResponse.setCode(0);
            return msPimInvoiceGetPageResponse;
        }
        long startTime = System.currentTimeMillis();
        //生成中台请求参数
        InvoicePoolAdvanceQueryString invoicePoolAdvanceQueryString = PimInvoicePoolConverter.buildQueryString(request);
        //生成请求体
        AdvanceRequest advanceRequest = PimInvoicePoolConverter.buildAdvanceRequestBody(request);

        long requestConvertEndTime = System.currentTimeMillis();
        log.info("请求转化消耗时间：{}ms",(requestConvertEndTime - startTime));

        long httpStartTime = System.currentTimeMillis();
        // Token lookup, the remote call and response conversion share this try, so a failure in
        // any of them produces the same code 0 reply.
        try {
        //远程调用中台获取数据
            BaseResponse<PurchaserListVO> baseResponse = invoicePoolClient.advancedQueryInvoiceListV2(invoicePoolAdvanceQueryString.getTenantId(),
                    appId,null,null,true,invoicePoolAdvanceQueryString.getPageNo(),
                    invoicePoolAdvanceQueryString.getPageSize(),tokenUtil.getUserCenterAppToken(),
                    advanceRequest);
        // convert response
            long httpEndTime = System.currentTimeMillis();
            log.info("http 请求消耗时间：{}ms",(httpEndTime - httpStartTime));

            // Replaces the empty response created above; if conversion throws, the catch block
            // fills in that earlier empty object instead.
            msPimInvoiceGetPageResponse = PimInvoicePoolConverter.convertInvoicePoolQueryResponseToPurchaserResponse(baseResponse,specialHandleFieldConfig);

            log.info("响应转化消耗时间：{}ms",(System.currentTimeMillis() - httpEndTime));

        } catch (InvoicePoolBizException | NullPointerException e) {
            log.error("exception:{}", e.getMessage());
            // Only InvoicePoolBizException and NullPointerException are turned into a failure
            // response; any other runtime exception reaches the caller.
            msPimInvoiceGetPageResponse.setCode(0);
            msPimInvoiceGetPageResponse.setMessage(e.getMessage() == null ? INVOICE_POOL_EXCEPTION : e.getMessage());
        }
        return  msPimInvoiceGetPageResponse;
    }

    /**
     * request invoice amount aggregate
     * @param request
     * @return
     */
    @Override
    public MsInvoiceAmountAggregationResponse pimInvoiceAmountAggregate(MsInvoiceAmountAggregationRequest request) {
        log.info("接收到4.0聚合请求：{}",JSONUtil.toJsonPrettyStr(request));
        MsInvoiceAmountAggregationResponse msInvoiceAmountAggregationResponse = new MsInvoiceAmountAggregationResponse();
        // Same guard as the list query, with the same message and code 0.
        if(request.getUserGroupId() == null){
            msInvoiceAmountAggregationResponse.setMessage(USER_GROUP_CANNOT_BE_NULL);
            msInvoiceAmountAggregationResponse.setCode(0);
            return msInvoiceAmountAggregationResponse;
        }
        //生成中台请求参数
        long startTime = System.currentTimeMillis();

        // Unlike the list query, the pool's tenant is not taken from a converted query string; the
        // user group id is passed directly as the first client argument below.
        AdvanceStatisticsRequest advanceStatisticsRequest = PimInvoicePoolConverter.buildStatisticsRequest(request);

        long requestConvertEndTime = System.currentTimeMillis();
        log.info("请求转化消耗{}ms",(requestConvertEndTime-startTime));

        try {
            // The nested list type is what the statistics endpoint returns;
            // convertInvoiceStatisticToPimResponse reduces it to the aggregation response.
            BaseResponse<List<List<AdvanceStatisticsVO>>> baseResponse = invoicePoolClient.invoicePoolStatistic(request.getUserGroupId(),
                    appId,null,null,tokenUtil.getUserCenterAppToken(),advanceStatisticsRequest);

            long httpEndTime = System.currentTimeMillis();
            // Measured from requestConvertEndTime, so this figure includes the token lookup as
            // well as the HTTP round trip.
            log.info("http请求消耗时间{}ms",(httpEndTime-requestConvertEndTime));
            msInvoiceAmountAggregationResponse = PimInvoicePoolConverter.convertInvoiceStatisticToPimResponse(baseResponse);

            log.info("响应转换消耗时间{}ms",(System.currentTimeMillis() - httpEndTime));
        } catch (InvoicePoolBizException | NullPointerException e) {
            // No error is logged here, unlike the list query; the message is only placed in the
            // returned response.
            msInvoiceAmountAggregationResponse.setCode(0);
            msInvoiceAmountAggregationResponse.setMessage(e.getMessage() == null ? INVOICE_POOL_EXCEPTION : e.getMessage());
        }
        return msInvoiceAmountAggregationResponse;


    }

    /**
     * get count of invoice list
     * @param request
     * @return
     */
    @Override
    public MsPimInvoiceResponse pimInvoiceGetCount(MsPimCountGroupByParamRequest request) {
        log.info("接收到4.0查询总数请求：{}",JSONUtil.toJsonPrettyStr(request));
        MsPimInvoiceResponse msPimInvoiceResponse = new MsPimInvoiceResponse();
        if(request.getUserGroupId() == null){
            msPimInvoiceResponse.setMessage(USER_GROUP_CANNOT_BE_NULL);
            msPimInvoiceResponse.setCode(0);
            return msPimInvoiceResponse;
        }
        long startTime = System.currentTimeMillis();
        //生成中台发票池请求参数
        AdvanceStatisticsRequest advanceStatisticsRequest = PimInvoicePoolConverter.buildGetCountRequest(request);

        long requestConvertEndTime = System.currentTimeMillis();
        log.info("请求转化消耗{}ms", (requestConvertEndTime - startTime));

        try {
            // Calls the same statistics endpoint as the aggregation method; the two differ only in
            // the request built by buildGetCountRequest and in the converter used for the reply.
            BaseResponse<List<List<AdvanceStatisticsVO>>> baseResponse = invoicePoolClient.invoicePoolStatistic(
                    request.getUserGroupId(),appId,null,null,tokenUtil.getUserCenterAppToken(),advanceStatisticsRequest
            );

            long httpEndTime = System.currentTimeMillis();
            log.info("http请求消耗时间{}ms", (httpEndTime - requestConvertEndTime));

            // On success this replaces the response created at the start of the method; the catch
            // below writes into that original object only if this assignment did not complete.
            msPimInvoiceResponse = PimInvoicePoolConverter.convertGetCountResponseToPimResponse(baseResponse);

            log.info("响应转换消耗时间{}ms", (System.currentTimeMillis() - httpEndTime));

        } catch (InvoicePoolBizException | NullPointerException e) {
            msPimInvoiceResponse.setCode(0);
            msPimInvoiceResponse.setMessage(e.getMessage() == null ? INVOICE_POOL_EXCEPTION : e.getMessage());
        }
        return msPimInvoiceResponse;

    }


    /**
     * Invoice list export
     * @param invoicePoolAdapterExportRequest export request
     * @return
     */
    @Override
    public Boolean pimInvoiceDownloadCustomExport(
                InvoicePoolAdapterExportRequest invoicePoolAdapterExportRequest) {

            // Both values are read null-safely so the log line below runs even for a null wrapper,
            // before validation rejects it.
            MsPimInvoiceDownloadCustomExportRequest request = invoicePoolAdapterExportRequest == null
                    ? null : invoicePoolAdapterExportRequest.getRequest();
            List<Map<String,Object>> customExportEntityMapList = invoicePoolAdapterExportRequest == null
                    ? null : invoicePoolAdapterExportRequest.getCustomExportEntityMapList();
            log.info("接收到4.0自定义导出请求：{}", JSONUtil.toJsonPrettyStr(invoicePoolAdapterExportRequest));

            // A null wrapper, a null inner request or a missing user group id all produce false,
            // with no remote call made.
            if (null == invoicePoolAdapterExportRequest || request == null
                    || request.getUserGroupId() == null) {
                log.error("中台发票池导出:{}", USER_GROUP_CANNOT_BE_NULL);
                return false;
            }
            // An empty column list is rejected the same way as a null one, because the export
            // needs at least one custom field map.
            if (customExportEntityMapList == null || customExportEntityMapList.isEmpty()) {
                log.error("中台发票池导出:{}", "导出条件不能为空");
                return false;
            }

            long startTime = System.currentTimeMillis();

            // Built outside the try, so an exception from the converter or from
            // Long.valueOf(appId) propagates to the caller instead of producing false.
            ExportRequest exportRequest = PimInvoicePoolConverter.buildGetExportRequest(request, customExportEntityMapList,Long.valueOf(appId));
        try {
            BaseResponse baseResponse = invoicePoolClient.invoicePoolExport(request.getUserGroupId(), appId, null, null,
                    tokenUtil.getUserCenterAppToken(), exportRequest);

            long requestConvertEndTime = System.currentTimeMillis();
            // Logs the request that was sent, not the reply returned by the pool.
            log.info("中台发票池导出返回：{}", exportRequest);
            log.info("请求导出转化消耗{}ms", (requestConvertEndTime - startTime));

            // True only when the pool's code equals ResponseCodeEnum.SUCCESS; any other code, for
            // example a business error code, yields false.
            return baseResponse.getCode().equals(ResponseCodeEnum.SUCCESS.getCode());
        } catch (InvoicePoolBizException e) {
            log.error("调用中台导出服务失败:{}",e.getMessage());
            return false;
        }


    }

}
