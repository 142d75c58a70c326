/*
 * Callback invoked with a response model. With callResutFrm 0 it casts the model to
 * ResponseWrapper and posts true to the view model's trigger LiveData. Any other value casts it to
 * ApiDataModel and moves to the main activity.
 */
package welcomepage.listeners

import android.content.Intent
import app.context.NotificationUtils
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import response.ResponseWrapper

class WelcomeLambda(private val activity:WelcomeActivity,private val callResutFrm:Int):
    (Any?) -> Unit {
    override fun invoke(model: Any?) {
        when (callResutFrm){
            0 -> {
                model as ResponseWrapper
                activity.viewModel.triggerLiveData.postValue(true)
            }
            else->{
                model as ApiDataModel<*, *>
                val intent= NotificationUtils.intentToMainActivity(activity,activity.intent)
                // These two flags clear the existing task, so the welcome screen is not left on
                // the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
        }
        
    }
}
