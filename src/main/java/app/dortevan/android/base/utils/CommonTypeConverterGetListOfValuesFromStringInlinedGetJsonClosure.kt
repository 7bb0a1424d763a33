package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Values

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CommonTypeConverterGetListOfValuesFromStringInlinedGetJsonClosure : TypeToken<ArrayList<Values>>()
