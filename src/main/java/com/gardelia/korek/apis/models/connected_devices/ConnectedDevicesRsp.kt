/*
 * Response holding an optional status code and optional device list, both defaulting to null.
 */
package com.gardelia.korek.apis.models.connected_devices

import com.gardelia.korek.apis.models.StatusCode

data class ConnectedDevicesRsp (val statusCode: StatusCode? = null , val list: List<Device>? = null)
