package com.gallalor.common.event

/**
 * Posted (sticky) once the OAID lookup has ended, whether it found one or not.
 */
class OaidResultEvent
