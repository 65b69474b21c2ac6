package bindingbase

import androidx.viewbinding.ViewBinding

/** The binding of a whole screen, as the app-share screen declares its binding. */
interface ScreenBinding : ViewBinding
