// Stand-in for the image library's internal weak-value registry role that the project's copied
// holder takes on (its get/put/remove members are its own).
package app.image

interface WeakReferenceRegistry
