/*
 * Captures the generic type List<PricePackage> in a TypeToken subclass, so that Gson can build
 * typed lists from JSON through getType.
 */
package app.pay.callback2;

import com.google.gson.reflect.TypeToken;
import com.lb.recordIdentify.app.pay.plan.PricePackage;

import java.util.List;

/**
 * 价格包列表 Type 辅助类
 * 功能：为 Gson 指定泛型解析类型
 */
public class PricePackageListType extends TypeToken<List<PricePackage>> {
    public PricePackageListType(PriceInfoCallbackV2 callback) {
    }
}
