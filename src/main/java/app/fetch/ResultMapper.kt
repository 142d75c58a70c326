/*
 * Two-argument function whose result depends on an integer code. Codes 0–2 only cast the second
 * argument to String and return Unit. Codes 3, 4 and any other code cast the first argument to
 * their response type, cast the second to StatusCode and wrap the body in Result.Success. An
 * argument of the wrong type throws ClassCastException.
 */
package app.fetch

import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsRsp
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp

class ResultMapper(
  private val declaredReturnType: Int
) : (Any, Any) -> Any {
  override fun invoke(p1: Any, p2: Any): Any = when (declaredReturnType) {
    0 -> {
      p2 as String
      Unit
    }
    1 -> {
      p2 as String
      Unit
    }
    2 ->  {
      p2 as String
      Unit
    }
    3 ->  {
      val body = p1 as BuyOfferRsp
      p2 as StatusCode
      Result.Success(body)
    }
    4 ->  {
      val body = p1 as StatuscodeResp
      p2 as StatusCode
      Result.Success(body)
    }
    else ->  {
      val body = p1 as HideAnnouncementsRsp
      p2 as StatusCode
      Result.Success(body)
    }
  }
}
