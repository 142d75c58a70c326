/*
 * Empty request model for fetching the profile, with no fields to send.
 */
package com.gardelia.korek.apis.models.profile.get

import androidx.annotation.Keep

@Keep
class GetProfileReq
