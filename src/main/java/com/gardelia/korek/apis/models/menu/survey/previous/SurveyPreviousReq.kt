/*
 * Declares a request type with no fields, whose instances hold no data.
 */
package com.gardelia.korek.apis.models.menu.survey.previous

class SurveyPreviousReq
