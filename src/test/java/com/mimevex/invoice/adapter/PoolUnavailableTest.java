/*
 * Serves a small gateway from the JDK's HttpServer whose login answers a token while every tenant
 * 1001 pool route answers 503 with a text body, then checks that a query reports code 0 with
 * status and body and that an export answers false.
 */
package com.mimevex.invoice.adapter;

import static com.mimevex.invoice.adapter.InvoicePoolAdapterTest.exportRequest;
import static com.mimevex.invoice.adapter.InvoicePoolAdapterTest.pageRequest;
import static org.assertj.core.api.Assertions.assertThat;

import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * A gateway on this machine whose login works but whose pool routes all answer 503, as when the
 * pool behind it is down.
 */
@SpringBootTest
class PoolUnavailableTest {

    @DynamicPropertySource
    static void gateway(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the operating system pick a free port; the real one is read after start.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The login body has the shape that UserCenterLoginResponse reads, with the token in data.
        gateway.createContext("/api/client/login", exchange -> answer(exchange, 200, "{\"data\":\"token\"}"));
        // HttpServer matches contexts by path prefix, so this one context answers every route
        // under tenant 1001's path.
        gateway.createContext("/api/1001/", exchange -> answer(exchange, 503, "invoice pool unavailable"));
        gateway.start();
        registry.add("tower.gateway.url", () -> "http://127.0.0.1:" + gateway.getAddress().getPort());
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The body length is sent in advance, so the response has a fixed length rather than
        // chunks.
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        // Closing the exchange ends the response.
        exchange.close();
    }

    @Autowired
    PurchaserInvoiceAdapterService service;

    @Test
    void aServerErrorOfThePoolEndsTheCallWithCodeZeroOrFalse() {
        MsPimInvoiceGetPageResponse response = service.pimInvoiceGetPage(pageRequest(1001L));

        assertThat(response.getCode()).isZero();
        // The message carries both the HTTP status and the body text.
        assertThat(response.getMessage()).contains("503").contains("invoice pool unavailable");
        // Export reports the same failure only as false.
        assertThat(service.pimInvoiceDownloadCustomExport(exportRequest(1001L,
                Collections.singletonList(Collections.singletonMap("field", "invoiceNo"))))).isFalse();
    }
}
