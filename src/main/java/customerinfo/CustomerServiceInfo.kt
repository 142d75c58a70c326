/*
 * Pairs an optional governorate with an optional location. Its toString prints the location under
 * the label pos.
 */
package customerinfo

import com.gardelia.korek.apis.models.loadNumberSection.Governorate
import com.gardelia.korek.apis.models.loadNumberSection.Location

data class CustomerServiceInfo(val city : Governorate?, val position : Location?) {
    override fun toString() : String
    {
        return "CustomerServiceInfo(city=$city, pos=$position)"
    }
}
