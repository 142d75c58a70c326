/*
 * Declares a request type with no fields, so every instance carries no data.
 */
package com.gardelia.korek.apis.models.menu.survey.current

class SurveyCurrentReq
