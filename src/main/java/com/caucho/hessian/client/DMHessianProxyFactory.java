/*
 * Builds Hessian client proxies for remote interfaces, each loaded from one package by simple
 * class name and reached at the base URL plus that name.
 */
package com.caucho.hessian.client;

public class DMHessianProxyFactory extends HessianProxyFactory
{
	private final String _packageName;
	private final String _url;
	private final ClassLoader _loader;

	public DMHessianProxyFactory(String packageName, String url, ClassLoader loader)
	{
		super(loader);
		_packageName = packageName;
		_url = url;
		_loader = loader;
	}

	public Object createObject(String className) throws Exception
	{
		// For className "Driver" this loads <package>.Driver and targets _url + "Driver"; no
		// separator is inserted, so _url must end with one.
		return create(Class.forName(_packageName + "." + className, true, _loader), _url + className, _loader);
	}
}
