<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>People</title></head>
<body>
<h1>People</h1>
<c:if test="${not empty errorMessage}"><p><strong><c:out value="${errorMessage}"/></strong></p></c:if>
<table border="1">
	<tr><th>Id</th><th>Version</th><th>First name</th><th>Last name</th><th>Age</th><th>Buddy</th><th></th></tr>
	<c:forEach var="p" items="${people}">
	<tr>
		<td>${p.id}</td><td>${p.version}</td><td><c:out value="${p.firstName}"/></td><td><c:out value="${p.lastName}"/></td><td>${p.age}</td><td>${p.buddy.id}</td>
		<td><a href="EditPerson?id=${p.id}">Edit</a> <a href="DeletePerson?id=${p.id}&amp;version=${p.version}">Delete</a></td>
	</tr>
	</c:forEach>
</table>
<h2>Add a person</h2>
<form action="AddPerson" method="post">
	First name <input name="first"> Last name <input name="last"> Age <input name="age">
	Buddy <select name="buddy"><option value="0">none</option><c:forEach var="p" items="${people}"><option value="${p.id}"><c:out value="${p.firstName} ${p.lastName}"/></option></c:forEach></select>
	<input type="submit" value="Add">
</form>
<p><a href="ListPeople">Refresh</a> <a href="ListPeople?mode=xml">As XML</a></p>
</body>
</html>
