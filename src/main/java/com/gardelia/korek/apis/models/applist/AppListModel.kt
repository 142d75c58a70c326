/*
 * Holds one app entry: its download link, image string and display name.
 */
package com.gardelia.korek.apis.models.applist

data class AppListModel(val downloadLink:String,val image:String,val name:String)
