/*
 * Wraps an AcademyApi instance so it can be passed around as one object.
 */
package academy.network

class ServiceHolder(
    val service: AcademyApi
)
