package kc

// Stand-ins for two obfuscated names of the OkHttp package (kc), held by pair.Pair; no code tells
// which OkHttp classes they were, so they declare nothing.

class w

class b0_2
