package com.garlanix.tg.teacher.main.bean

import com.garlanix.tg.teacher.http.model.HttpPager
import java.io.Serializable

//积分商城聚合(积分信息、积分商城数据、积分商城广告)
data class IntergralMallCombine(var paramsIntegralBean: IntegralBean? = null,
                                var paramsAd: PointAdDetailBean? = null,
                                var paramsProductList: HttpPager<QueryListBean>? = null): Serializable
