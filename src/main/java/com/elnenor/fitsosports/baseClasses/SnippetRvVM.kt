/*
 * Specializes BaseRvVM for responses that also provide an RV result. The curated list is that
 * result passed through SnippetCurator.convertSnippetListTo.
 */
package com.elnenor.fitsosports.baseClasses

import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderTypeProvider
import app.snippet.data.RvResultProvider

abstract class SnippetRvVM<T> : BaseRvVM<T>() where T : FooterDataProvider, T : HeaderTypeProvider, T : RvResultProvider{


    override suspend fun getCuratedRvData(baseResponse: T): List<UniversalRvData>
            = SnippetCurator.convertSnippetListTo(baseResponse.getRvResult())

}
