package devices

/**
 * The connected devices screen, handed to the devices list's adapter.
 */
interface ConnectedDevicesInteraction
