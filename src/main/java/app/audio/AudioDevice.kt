/*
 * A sealed hierarchy of four audio device kinds, each a data class that holds a display name with
 * its own default and returns it from getName(). Because the class is sealed, a when over
 * AudioDevice can cover every case without an else branch.
 */
package app.audio

/**
 * AudioDevice is the names of possible audio devices that we currently
 * support.
 */
sealed class AudioDevice {

    abstract fun getName(): String

    /**
     * Data class equality compares the name and the concrete class, so two devices of the same
     * kind with different names are not equal.
     */
    data class BluetoothDevice2(private val name: String = "Bluetooth"): AudioDevice()
    {
        override fun getName(): String {
            return name
        }
        /**
         * This replaces the generated data class toString, so the printed label is this fixed text
         * rather than the class name.
         */
        override fun toString(): String {
            return "BluetoothHeadset(name=$name)"
        }

    }
    data class WiredHeadsetDevice(private val name: String = "Wired Headset") : AudioDevice() {
        override fun getName(): String {
            return name
        }

        override fun toString(): String {
            return "WiredHeadset(name=$name)"
        }
    }

    data class EarpieceDevice(private val name: String = "Earpiece") : AudioDevice() {
        override fun getName(): String {
            return name
        }
        override fun toString(): String {
            return "Earpiece(name=$name)"
        }
    }

    data class SpeakerphoneDevice(private val name: String = "Speakerphone") : AudioDevice() {
        override fun getName(): String {
            return name
        }

        override fun toString(): String {
            return "Speakerphone(name=$name)"
        }
    }

}
