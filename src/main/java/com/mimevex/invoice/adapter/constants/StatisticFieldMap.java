/*
 * Static lookup tables for invoice statistics and item export. One assigns each amount field SUM
 * aggregation and counts records through id. The other gives each item field path the Chinese
 * column header used in an export. Both are filled in static initializers, and the private
 * constructor stops instantiation.
 */
package com.mimevex.invoice.adapter.constants;

import com.calnelor.invoice.core.constant.StatisticsType;

import java.util.HashMap;
import java.util.Map;

public class StatisticFieldMap {
    /**
     * A field that is not listed here gets null from get, not a default type.
     */
    public static final Map<String, StatisticsType> STATISTICS_MAP = new HashMap<>();
    /**
     * HashMap keeps no insertion order, so iterating these headers will not follow the order of
     * the puts below.
     */
    public static final Map<String, String> ITEM_EXPORT_FIELD_MAP = new HashMap<>();

    static {
        STATISTICS_MAP.put("amountWithoutTax", StatisticsType.SUM);
        STATISTICS_MAP.put("amountWithTax", StatisticsType.SUM);
        STATISTICS_MAP.put("effectiveTaxAmount", StatisticsType.SUM);
        STATISTICS_MAP.put("taxAmount", StatisticsType.SUM);
        // id is counted rather than summed, which gives the number of records.
        STATISTICS_MAP.put("id", StatisticsType.COUNT);
    }

    static {
        // Keys may be nested dotted paths, as in this first entry.
        ITEM_EXPORT_FIELD_MAP.put("businessExtend.phoenixPurchaser.id", "发票明细号");
        ITEM_EXPORT_FIELD_MAP.put("invoiceCode", "发票代码");
        ITEM_EXPORT_FIELD_MAP.put("invoiceNo", "发票号码");
        ITEM_EXPORT_FIELD_MAP.put("cargoCode", "货物或应税劳务代码");
        ITEM_EXPORT_FIELD_MAP.put("cargoName", "货物或应税劳务名称");
        ITEM_EXPORT_FIELD_MAP.put("itemSpec", "规格型号");
        ITEM_EXPORT_FIELD_MAP.put("quantity", "数量");
        ITEM_EXPORT_FIELD_MAP.put("quantityUnit", "数量单位");
        ITEM_EXPORT_FIELD_MAP.put("unitPrice", "不含税单价");
        ITEM_EXPORT_FIELD_MAP.put("amountWithoutTax", "不含税金额");
        ITEM_EXPORT_FIELD_MAP.put("taxRate", "税率");
        ITEM_EXPORT_FIELD_MAP.put("taxAmount", "税额");
        ITEM_EXPORT_FIELD_MAP.put("amountWithTax", "含税金额");
        ITEM_EXPORT_FIELD_MAP.put("discountWithoutTax", "不含税折扣金额");
        ITEM_EXPORT_FIELD_MAP.put("discountTax", "折扣税额");
        ITEM_EXPORT_FIELD_MAP.put("discountWithTax", "含税折扣金额");
        ITEM_EXPORT_FIELD_MAP.put("discountRate", "折扣率");
        ITEM_EXPORT_FIELD_MAP.put("taxItem", "商品税目");
        ITEM_EXPORT_FIELD_MAP.put("goodsTaxNo", "税收分类编码");
        ITEM_EXPORT_FIELD_MAP.put("goodsErpNo", "商品编号(ERP)");
    }

    private StatisticFieldMap() {
    }
}
