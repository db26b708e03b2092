/*
 * Serializable export-adapter request that pairs the downstream custom export request with user
 * column settings. Each setting is a free-form string-to-object map. Lombok @Data generates the
 * accessors, equals and hashCode.
 */
package com.mimevex.invoice.adapter.model;

import com.calnelor.phoenix.pim.client.model.MsPimInvoiceDownloadCustomExportRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 中台发票池导出适配器请求
 */
@ApiModel("中台发票池导出适配器请求")
@Data
public class InvoicePoolAdapterExportRequest implements Serializable {

    /**
     * Fixed version id, so a change here breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 4.0进项导出请求
     */
    @ApiModelProperty("4.0进项导出请求")
    private MsPimInvoiceDownloadCustomExportRequest request;

    /**
     * 4.0-用户自定义导出列的属性
     */
    @ApiModelProperty("4.0进项用户自定义导出条件")
    private List<Map<String, Object>> customExportEntityMapList;
}
