/*
 * Loads the plan list on a worker thread. It publishes success or failure through LiveData, which
 * observers follow by lifecycle.
 */
package com.ralvovio.presentation.vm.pay

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ralvovio.demo.AppConfig
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.vm.Resource
import java.net.URL
import kotlin.concurrent.thread

class PlanListViewModel : ViewModel() {
    private val data = MutableLiveData<Resource<List<Plan>>>()

    fun list() {
        thread {
            // postValue hands the result to the main thread, since setValue cannot be called from
            // this worker thread.
            data.postValue(try {
                // Any network or parse error becomes a Failure, for example a JSON object where an
                // array is expected.
                val plans = Gson().fromJson(URL(AppConfig.apiUrl + "plans").readText(), Array<Plan>::class.java)
                Resource.Success(plans.toList())
            } catch (e: Exception) {
                Resource.Failure(e)
            })
        }
    }

    fun observerData(owner: LifecycleOwner, observer: Observer<Resource<List<Plan>>>) = data.observe(owner, observer)
}
