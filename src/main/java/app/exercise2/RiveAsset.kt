package app.exercise2

/**
 * Represents Rive asset
 */
class RiveAsset protected constructor() : Asset("", "", null)
