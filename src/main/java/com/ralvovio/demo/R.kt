package com.ralvovio.demo

typealias AppColor = R.color
typealias AppDimen = R.dimen
typealias AppDrawable = R.drawable
typealias AppId = R.id
typealias AppLayout = R.layout
typealias AppString = R.string
