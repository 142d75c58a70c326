/*
 * Handles a result for the add-validity screen, with the type given at construction choosing how
 * to read it. Type 0 treats the value as the offer list and fills the fragment's empty view,
 * stored offers and adapter. Any other type treats it as a finished add and shows the success
 * dialog.
 */
package app.validity

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityFragment

import app.locale.setVisible

public class AddValidityObserver(private val type:Int,private val binding:AddValidityFragment):(Any?)->Unit{
    private fun onSuccess(data:List<AddValidityOffer>?){
        // A null or empty list shows the empty layout, and both the fragment and the adapter get
        // an empty list instead of null.
        binding.binding.emptyLayout.setVisible(data.isNullOrEmpty())
        binding.validityOffers = data.orEmpty()
        binding.myAdapter.setData(data.orEmpty())
    }
    private fun onSuccess(data:ApiDataModel<*, *>){
        binding.showSuccessDialogWithDefaults(binding.getString(R.string.validity_added_successfully_desc),
            binding.getString(R.string.validity_added_successfully))
        binding.mainViewModel.showLoading.postValue(true)
    }
    override fun invoke(p1: Any?) {
       when(type){
           0->{
               onSuccess((p1 as List<AddValidityOffer>?))
           }
           else ->{
               onSuccess(p1 as ApiDataModel<*, *>)
           }

       }
    }
}
