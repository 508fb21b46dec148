package app.ui.resources

import androidx.compose.ui.node.J_2

    /**
     * Walks up the parent links and returns the outermost coordinator reached
     *
     * @param coordinator Starting coordinator
     * @return Coordinator of the topmost node
     */
    fun findRootNode(coordinator: J_2): J_2 {
      // Follows H()?.A links until none remains. I1() must return a value, or !! throws.
      var coordinatesNode = coordinator.T.T
      while (coordinatesNode.H()?.A != null) {
        val layoutNodeHolder = coordinatesNode.H()?.A!!
        coordinatesNode = coordinatesNode.H()!!.A!!
      }
      return coordinatesNode.k0.d.I1()!!
    }
