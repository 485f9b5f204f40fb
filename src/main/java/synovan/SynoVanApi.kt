package synovan

import com.elnenor.fitsosports.synoVan.data.SynoVanData
import oo.a_2
import oo.o_2

/**
 * All request parameters travel in one map, so each caller chooses the keys and value types.
 */
interface SynoVanApi {
    @o_2("v1/user/guest/bring")
    suspend fun fetchSynoVan(@a_2 parameters: HashMap<String, Any>): SynoVanData
}
