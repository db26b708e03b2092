/*
 * Fills a static map once, when the class loads, with invoice field names and default values. The
 * values are mostly empty strings, with numeric codes for the status-like fields. It then runs
 * Hutool BeanUtil conversions: a new PurchaserMainVO is turned into a map, and the map fills a new
 * MsPimInvoiceRow. As a Spring configuration class, it is loaded by the container, which runs this
 * block; the class declares no beans.
 */
package com.mimevex.invoice.adapter.config;

import cn.hutool.core.bean.BeanUtil;

import com.calnelor.invoice.core.vo.PurchaserMainVO;
import com.calnelor.phoenix.pim.client.model.MsPimInvoiceRow;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConvertInitConfig {

    private static final Logger log = LoggerFactory.getLogger(ConvertInitConfig.class);

    private static final Map<String, Object> resultMap = new HashMap<>();
    static {
        resultMap.put("id", 1249578077227986946L);
        resultMap.put("invoiceType", "");
        resultMap.put("invoiceNo", "");
        resultMap.put("invoiceCode", "");
        resultMap.put("status", 0);
        resultMap.put("purchaserName", "");
        resultMap.put("purchaserTaxNo", "");
        resultMap.put("purchaserGroupId", "");
        resultMap.put("purchaserCompanyId", "");
        resultMap.put("purchaserOrgId", "");
        resultMap.put("sellerName", "");
        resultMap.put("sellerTaxNo", "");
        resultMap.put("amountWithoutTax", "");
        resultMap.put("taxAmount", "");
        resultMap.put("amountWithTax", "");
        resultMap.put("paperDrewDate", "");
        resultMap.put("checkCode", "");
        resultMap.put("cipherText", "");
        // invoiceOrig 1 equals the invoice pool code of the SELLER_ origins in CommonEnum, and
        // redStatus 1 equals the pool code of TO_BE_RED and TO_BE_PART_RED.
        resultMap.put("invoiceOrig", 1);
        resultMap.put("veriRequestTime", "");
        resultMap.put("authStatus", 0);
        resultMap.put("redStatus", 1);
        resultMap.put("invoiceColor", 1);
        resultMap.put("effectiveTaxAmount", "0");
        resultMap.put("authUse", 0);
        resultMap.put("purchaserAddrTel", "");
        resultMap.put("purchaserBankNameAccount", "");
        resultMap.put("sellerAddrTel", "");
        resultMap.put("sellerBankNameAccount", "");
        resultMap.put("cashierName", "");
        resultMap.put("checkerName", "");
        resultMap.put("invoicerName", "");
        resultMap.put("remark", "");
        BeanUtil.beanToMap(new PurchaserMainVO());
        // Copies map entries into a fresh row by matching keys to its property names, with values
        // passing through Hutool's type conversion.
        BeanUtil.fillBeanWithMap(resultMap, new MsPimInvoiceRow(), false);
    }

}
