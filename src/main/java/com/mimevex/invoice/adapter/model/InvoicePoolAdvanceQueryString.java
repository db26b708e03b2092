package com.mimevex.invoice.adapter.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

/**
 * 中台发票池高级查询参数
 */
@ApiModel("中台发票池高级查询参数")
@Data
@ToString
public class InvoicePoolAdvanceQueryString {

    /**
     * 租户Id
     */
    @ApiModelProperty("租户ID")
    private Long tenantId;
    /**
     * 产线ID
     */
    @ApiModelProperty("产线ID")
    private String appId;
    /**
     * 开票开始时间
     */
    @ApiModelProperty("开票开始时间")
    private String startPaperDrewDate;
    /**
     * 开票结束时间
     */
    @ApiModelProperty("开票结束时间")
    private String endPaperDrewDate;
    /**
     * 返回业务扩展字段信息标记，默认false不返回
     */
    @ApiModelProperty("返回业务扩展字段信息标记，默认false不返回")
    private boolean businessFlag;
    /**
     * 页码
     */
    @ApiModelProperty("页码")
    private Long pageNo;
    /**
     * 每页数量
     */
    @ApiModelProperty("每页数量")
    private Long pageSize;
}
