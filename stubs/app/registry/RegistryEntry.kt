// Stand-in for the image library's internal registry entry that the project's copied registry
// code scans: the data class it decodes from and the resource class it gives.
package app.registry

class RegistryEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
