/*
 * Declares the Feign client that logs in to the user center through the gateway URL. It shares the
 * FULL logging level and the error decoder used by the invoice pool client.
 */
package com.mimevex.invoice.adapter.client;

import com.mimevex.invoice.adapter.config.InvoicePoolAdapterFeignConfig;
import com.mimevex.invoice.adapter.config.InvoicePoolAdapterFeignExceptionConfig;
import com.mimevex.invoice.adapter.model.UserCenterAuthDTO;
import com.mimevex.invoice.adapter.model.UserCenterLoginResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Because the shared decoder is configured here, a failed login reaches the caller as
 * InvoicePoolBizException; InvoicePoolTokenUtil catches any exception from login and wraps it
 * again.
 */
@FeignClient(url = "${tower.gateway.url}", name = "USER-CENTER-CLIENT", configuration = {
        InvoicePoolAdapterFeignConfig.class, InvoicePoolAdapterFeignExceptionConfig.class
})
public interface UserCenterClient {

    /**
     * 登录接口
     */
    @PostMapping("/api/client/login")
    UserCenterLoginResponse login(@RequestBody UserCenterAuthDTO request);

}
