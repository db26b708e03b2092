/*
 * Supplies the Feign logger level for clients that name this configuration. It is set to FULL, so
 * headers, bodies and metadata of requests and responses are logged.
 */
package com.mimevex.invoice.adapter.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class InvoicePoolAdapterFeignConfig  {

    private static final Logger log = LoggerFactory.getLogger(InvoicePoolAdapterFeignConfig.class);

    @Bean
    public feign.Logger.Level invoicePoolAdapterLogConfig() {
        return feign.Logger.Level.FULL;
    }

}
