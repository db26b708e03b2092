/*
 * Holds a client id and secret for the user center login, with Lombok generating accessors and
 * Swagger labels on both fields.
 */
package com.mimevex.invoice.adapter.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户中心登录请求
 */
@ApiModel("用户中心登录请求")
@Data
public class UserCenterAuthDTO {

    @ApiModelProperty("客户端ID")
    private String clientId;

    @ApiModelProperty("客户端密钥")
    private String secret;
}
