/*
 * Registers a Feign logger level bean that turns on FULL logging: headers, bodies and metadata of
 * each request and response.
 */
package com.mimevex.invoice.adapter.config;

import feign.Logger;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class InvoicePoolAdaptorFeignConfig {

    @Bean(value = "InvoicePoolAdaptorFeignConfig")
    public Logger.Level feignLoggerLevel(){
        return Logger.Level.FULL;
    }
}
