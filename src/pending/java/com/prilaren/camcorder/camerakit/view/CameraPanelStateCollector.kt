/*
 * Collects the view model's state flow into a panel collector indefinitely, never returning
 * normally.
 */
package com.prilaren.camcorder.camerakit.view

suspend fun CameraPanel.collectCameraState(): Nothing = viewModel.stateFlow.collect(CameraPanelFlowCollector(this, 4))
