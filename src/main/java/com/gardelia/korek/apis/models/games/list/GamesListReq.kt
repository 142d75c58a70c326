/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.gardelia.korek.apis.models.games.list

class GamesListReq
