/*
 * Starts the invoice pool adapter as a Spring Boot application and enables scanning for the Feign
 * client interfaces declared in its packages.
 */
package com.mimevex.invoice.adapter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@EnableFeignClients
@SpringBootApplication
public class InvoicePoolAdapterApplication {


    public static void main(String[] args) {
        SpringApplication.run(InvoicePoolAdapterApplication.class, args);
    }

}
