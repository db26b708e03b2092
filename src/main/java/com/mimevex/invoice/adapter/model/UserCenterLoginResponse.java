package com.mimevex.invoice.adapter.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户中心登录响应
 */
@ApiModel("用户中心登录响应")
@Data
public class UserCenterLoginResponse {

    /**
     * app token
     */
    @ApiModelProperty("app token")
    private String data;
}
