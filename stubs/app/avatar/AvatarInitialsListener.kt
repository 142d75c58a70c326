// Stand-in for the avatar view's internal listener role that the project's copied holder takes on
// (it has updateAvatarInitials of its own).
package app.avatar

interface AvatarInitialsListener
