/*
 * Holds the nullable listener that every profile callback reports to.
 */
package app.profile.edit

class ProfileUpdater(var service : ProfileApiService, var listener : ProfileListener?){

    companion object
}
