package com.mimevex.invoice.adapter.config;

import com.mimevex.invoice.adapter.exception.InvoicePoolBizException;

import feign.FeignException;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Configuration
public class InvoicePoolAdapterFeignExceptionConfig implements ErrorDecoder {

    private static final Logger log = LoggerFactory.getLogger(InvoicePoolAdapterFeignExceptionConfig.class);

    @Override
    public Exception decode(String methodKey, Response response) {

        log.info("feign client response:{}", response.toString());

        int status = response.status();

        try {
            // For 4xx statuses the response body becomes the message. The exception is thrown here
            // instead of returned, and still reaches the calling code.
            if (status >= 400 && status < 500) {
                String errorStr = Util.toString(response.body().asReader());

                throw new InvoicePoolBizException(errorStr);
            }
        } catch (IOException e) {
            // A body that cannot be read is logged, then reported below like any other status.
            log.error("decode feign response error :{}", e.getMessage());
        }

        // Any other status becomes an InvoicePoolBizException with the status and the body.
        return new InvoicePoolBizException(FeignException.errorStatus(methodKey, response).getMessage());
    }
}
