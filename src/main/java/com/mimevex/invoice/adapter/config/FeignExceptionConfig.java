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
public class FeignExceptionConfig implements ErrorDecoder {

    private static final Logger log = LoggerFactory.getLogger(FeignExceptionConfig.class);

    @Override
    public Exception decode(String methodKey, Response response) {
        log.info("feign client response:{}", response.toString());
        int status = response.status();
        try {
            // 4xx statuses become an InvoicePoolBizException thrown from decode. Any other status,
            // or a body that fails to read, gets one with the status and body, returned below.
            if (status >= 400 && status < 500) {
                if (status == 401) {
                    // A 401 stops here before the body is read, so its message is always this
                    // fixed text.
                    throw new InvoicePoolBizException("token expired");
                }
                String body = Util.toString(response.body().asReader());
                throw new InvoicePoolBizException(body);
            }
        } catch (IOException e) {
            log.error("decode feign response error :{}", e.getMessage());
        }
        return new InvoicePoolBizException(FeignException.errorStatus(methodKey, response).getMessage());
    }

}
