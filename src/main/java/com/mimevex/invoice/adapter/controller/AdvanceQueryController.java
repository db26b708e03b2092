/*
 * Exposes one POST endpoint that reads a page query from the request body and passes it straight
 * to the adapter service, returning that service's page response to the caller.
 */
package com.mimevex.invoice.adapter.controller;

import com.mimevex.invoice.adapter.service.PurchaserInvoiceAdapterService;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageRequest;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceGetPageResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/adpter")
public class AdvanceQueryController {

    @Autowired
    PurchaserInvoiceAdapterService adapterService;

    /**
     * The full path combines the class prefix, spelled as it stands, giving /adpter/query/advance.
     */
    @PostMapping("/query/advance")
    MsPimInvoiceGetPageResponse query(@RequestBody MsPimInvoiceGetPageRequest request){
        return adapterService.pimInvoiceGetPage(request);
    }

}
