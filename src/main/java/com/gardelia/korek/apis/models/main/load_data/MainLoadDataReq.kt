/*
 * An empty request type with no fields or behavior of its own.
 */
package com.gardelia.korek.apis.models.main.load_data

class MainLoadDataReq {

}
